// Stand-in for the portal's adapter services: starts the adapters of the given objects, then calls the
// OK method (PortalUID[]) of the target, or its KO method (PortalUID[], CATPPRCtrlError).
package com.lanvebex.PPRNBregistry.adapter;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjdialog.CATDialog;

public class AdapterServices
{
  public void checkAndInitAdapters(CATDialog iDialog, PortalUID[] iUIDs, Object iTarget, String iOKMethod, String iKOMethod)
  {
    WSRegisterManager registry = WSRegisterManager.getRegisterManager(iDialog.getSession());
    try
    {
      try
      {
        for (int i = 0; i < iUIDs.length; i++) registry.startAdapter(iUIDs[i].getAdapter());
        iTarget.getClass().getMethod(iOKMethod, PortalUID[].class).invoke(iTarget, (Object) iUIDs);
      }
      catch (CATPPRCtrlError e)
      {
        iTarget.getClass().getMethod(iKOMethod, PortalUID[].class, CATPPRCtrlError.class).invoke(iTarget, iUIDs, e);
      }
    }
    catch (ReflectiveOperationException e)
    {
      throw new RuntimeException(e);
    }
  }
}
