// Stand-in for the portal's table cell selection.
package com.lanvebex.catjdialog;

public class CATCellSelection
{
  public int _row;
  public int _column;

  public CATCellSelection(int iRow, int iColumn)
  {
    _row    = iRow;
    _column = iColumn;
  }
}
