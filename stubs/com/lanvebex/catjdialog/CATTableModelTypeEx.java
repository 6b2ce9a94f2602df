// Stand-in for the portal's table model with typed cells: type 2 is a check box.
package com.lanvebex.catjdialog;

public interface CATTableModelTypeEx
{
  int getType(int iRow, int iColumn);

  boolean getCheck(int iRow, int iColumn);
}
