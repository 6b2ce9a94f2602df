// Stand-in for the portal's engine answer: named columns and rows of strings, read with a cursor.
package com.lanvebex.PPRNBregistry.controler.interfaces.type;

import java.util.Arrays;
import java.util.Vector;

public class WSDatasResultSet implements WSResultSet, WSMetaData
{
  private String[] _columns;
  private Vector   _rows = new Vector();
  private int      _row  = -1;

  public WSDatasResultSet(String[] iColumns)
  {
    _columns = iColumns;
  }

  public void addRow(String[] iValues)
  {
    _rows.addElement(iValues);
  }

  public WSResultSet getResultSet()
  {
    return this;
  }

  public WSMetaData getMetaData()
  {
    return this;
  }

  public int getColumnIndex(String iName)
  {
    return Arrays.asList(_columns).indexOf(iName);
  }

  public boolean next()
  {
    return ++_row < _rows.size();
  }

  public String getStringValue(int iColumn)
  {
    return ((String[]) _rows.elementAt(_row))[iColumn];
  }

  public int getRowCount()
  {
    return _rows.size();
  }
}
