// Stand-in for the portal's tree notification: an action (1 re-expand, 2 refresh) on the given nodes.
package com.lanvebex.PPRNBJdialog;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATHookupNotification;

public class PPRTreeNotification extends CATHookupNotification
{
  private int         _action  = 0;
  private PortalUID[] _nodeIds = new PortalUID[0];

  public PPRTreeNotification()
  {
    super("PPRTreeNotification");
  }

  public PPRTreeNotification(int iAction, PortalUID[] iNodeIds)
  {
    this();
    _action  = iAction;
    _nodeIds = iNodeIds;
  }

  public int getAction()
  {
    return _action;
  }

  public PortalUID[] getNodeIds()
  {
    return _nodeIds;
  }
}
