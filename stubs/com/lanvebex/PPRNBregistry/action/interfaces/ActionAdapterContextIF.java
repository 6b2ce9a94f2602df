// Stand-in for the portal's action adapter: the items it offers on the objects.
package com.lanvebex.PPRNBregistry.action.interfaces;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRepSet;

public interface ActionAdapterContextIF
{
  ActionRepSet getActionsOn(PPRActionContext iContext, PortalUID[] iObject);
}
