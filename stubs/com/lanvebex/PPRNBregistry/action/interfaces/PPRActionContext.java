// Stand-in for the portal's action context: the widget dialog that holds the menu, and the portal's id.
package com.lanvebex.PPRNBregistry.action.interfaces;

import com.lanvebex.PPRNBregistry.dialog.interfaces.PPRWidgetDialogContextIF;

public class PPRActionContext
{
  private PPRWidgetDialogContextIF _container;
  private String                   _portalID;

  public PPRActionContext(PPRWidgetDialogContextIF iContainer, String iPortalID)
  {
    _container = iContainer;
    _portalID  = iPortalID;
  }

  public PPRWidgetDialogContextIF getContainerContext()
  {
    return _container;
  }

  public String getPortalID()
  {
    return _portalID;
  }
}
