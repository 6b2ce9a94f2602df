// Stand-in for the portal's frame: the window of an open dialog, holding the dialog's controller.
package com.lanvebex.catjdialog;

public class CATFrame extends CATDialog
{
  Object _controller = null;

  public CATFrame()
  {
  }

  public CATFrame(CATDialog iFather, String iID)
  {
    super(iFather, iID);
  }
}
