// Stand-in for the portal's registry, one per session: reads the plug-ins' registration resources
// (PPRRegistration.properties: Adapter.<adapter>.<property>, lists separated by ';') and knows which
// adapters are started.
package com.lanvebex.PPRNBregistry.services.register;

import com.lanvebex.PPRNBJdialog.UIProperties;
import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.catjsystem.CATSession;

import java.util.Enumeration;
import java.util.Hashtable;

public class WSRegisterManager
{
  private static Hashtable _managers = new Hashtable();   // session -> its registry

  private UIProperties _registration = new UIProperties("PPRRegistration.properties");
  private Hashtable    _started      = new Hashtable();

  public static WSRegisterManager getRegisterManager(CATSession iSession)
  {
    WSRegisterManager manager = (WSRegisterManager) _managers.get(iSession);
    if (manager == null)
    {
      manager = new WSRegisterManager();
      _managers.put(iSession, manager);
    }
    return manager;
  }

  public String getImplPropertyForAdapter(CATSession iSession, String iAdapter, String iProperty)
  {
    return _registration.getProperty("Adapter." + iAdapter + "." + iProperty);
  }

  public String getTreeWalkerForAdapter(CATSession iSession, String iAdapter)
  {
    return getImplPropertyForAdapter(iSession, iAdapter, "TreeWalker");
  }

  /** The names registered under iKey, in order. */
  public Enumeration getRegistered(String iKey)
  {
    return _registration.getPropNameList(iKey, true);
  }

  public boolean isAdapterStarted(String iAdapter)
  {
    return _started.containsKey(iAdapter);
  }

  public void startAdapter(String iAdapter) throws CATPPRCtrlError
  {
    if (getImplPropertyForAdapter(null, iAdapter, "GraphWalker") == null) throw new CATPPRCtrlError("No adapter registered as " + iAdapter);
    _started.put(iAdapter, iAdapter);
  }
}
