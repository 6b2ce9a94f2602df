// Stand-in for the portal's message box: prints its text.
package com.lanvebex.catjdialog;

public class CATMessageBox
{
  public CATMessageBox(CATDialog iFather, String iText)
  {
    System.out.println("CATMessageBox: " + iText);
  }
}
