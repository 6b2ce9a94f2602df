// Stand-in for the portal's widget dialog: a user dialog whose widget name is its controller name.
package com.lanvebex.PPRNBregistry.dialog;

import com.lanvebex.PPRNBregistry.dialog.interfaces.PPRWidgetDialogContextIF;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATUserDialog;

public abstract class PPRWidgetDialog extends CATUserDialog implements PPRWidgetDialogContextIF
{
  public PPRWidgetDialog()
  {
  }

  public PPRWidgetDialog(CATDialog iFather, String iID, String iLayout)
  {
    super(iFather, iID, iLayout);
  }

  public abstract String getCtrlName();

  public String getWidgetName()
  {
    return getCtrlName();
  }
}
