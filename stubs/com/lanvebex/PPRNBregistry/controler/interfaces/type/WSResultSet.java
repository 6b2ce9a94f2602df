// Stand-in for the portal's result set rows.
package com.lanvebex.PPRNBregistry.controler.interfaces.type;

public interface WSResultSet
{
  boolean next();

  String getStringValue(int iColumn);

  int getRowCount();
}
