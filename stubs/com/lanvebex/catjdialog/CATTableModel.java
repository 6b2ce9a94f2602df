// Stand-in for the portal's table model. The stand-in table reads its model each time it prints,
// so a refresh has nothing to redraw.
package com.lanvebex.catjdialog;

public abstract class CATTableModel implements CATKeyTableModel
{
  public abstract int getRowCount();

  public abstract int getColumnCount();

  public abstract String getColumnTitle(int iColumn);

  public abstract String getCell(int iRow, int iColumn);

  public void refreshContent()
  {
  }
}
