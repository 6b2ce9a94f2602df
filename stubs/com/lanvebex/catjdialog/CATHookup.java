// Stand-in for the portal's hookup: one callback source per session.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

import java.util.Hashtable;

public class CATHookup extends CATCallbackSource
{
  private static Hashtable _hookups = new Hashtable();   // session -> its hookup

  public static CATHookup getHookup(CATSession iSession)
  {
    CATHookup hookup = (CATHookup) _hookups.get(iSession);
    if (hookup == null)
    {
      hookup = new CATHookup();
      _hookups.put(iSession, hookup);
    }
    return hookup;
  }
}
