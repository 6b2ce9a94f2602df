// Stand-in for the portal's action controller answer: kind 2 opens the registered dialog of that name,
// kind 3 sends the notification of that class name, built with the arguments.
package com.lanvebex.PPRNBregistry.action.defaultkit;

import com.lanvebex.PPRNBregistry.action.interfaces.ActionCtrlIF;

public class ActionCtrl implements ActionCtrlIF
{
  private String   _name;
  private int      _kind;
  private String[] _arguments;

  public ActionCtrl(String iName, int iKind, int iMode, String iFramework, String[] iArguments)
  {
    _name      = iName;
    _kind      = iKind;
    _arguments = iArguments;
  }

  public String getName()
  {
    return _name;
  }

  public int getKind()
  {
    return _kind;
  }

  public String[] getArguments()
  {
    return _arguments;
  }
}
