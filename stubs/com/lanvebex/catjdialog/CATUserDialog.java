// Stand-in for the portal's user dialog: a frame whose controller is itself.
package com.lanvebex.catjdialog;

public class CATUserDialog extends CATFrame
{
  public CATUserDialog()
  {
  }

  public CATUserDialog(CATDialog iFather, String iID, String iLayout)
  {
    super(iFather, iID);
  }
}
