// Stand-in for the portal's environment: a name; its settings live in a folder of that name (see CATSetting).
package com.lanvebex.catjsystem.catjsyenv;

public class CATEnvironment
{
  private String _name;

  public CATEnvironment(String iName)
  {
    _name = iName;
  }

  public String getName()
  {
    return _name;
  }
}
