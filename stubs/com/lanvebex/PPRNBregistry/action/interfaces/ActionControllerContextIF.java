// Stand-in for the portal's action controller: how it carries out an item.
package com.lanvebex.PPRNBregistry.action.interfaces;

import com.lanvebex.PPRNBbase.uid.PortalUID;

public interface ActionControllerContextIF
{
  ActionCtrlIF getActionController(PPRActionContext iContext, String iActionID, PortalUID[] iObject);
}
