// Stand-in for the portal's result set columns.
package com.lanvebex.PPRNBregistry.controler.interfaces.type;

public interface WSMetaData
{
  int getColumnIndex(String iName);
}
