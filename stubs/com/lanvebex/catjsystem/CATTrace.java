// Stand-in for the portal's tracer: prints only when the system property catj.trace is true.
package com.lanvebex.catjsystem;

import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;

public class CATTrace implements CATIMonitor
{
  private String _name;

  private CATTrace(String iName)
  {
    _name = iName;
  }

  public static CATTrace getTrace(String iName)
  {
    return new CATTrace(iName);
  }

  public boolean isActivated()
  {
    return Boolean.getBoolean("catj.trace");
  }

  public void println(String iText)
  {
    if (isActivated()) System.err.println(_name + ": " + iText);
  }

  public void traceText(String iText)
  {
    println(iText);
  }

  public void printStackTrace(Exception iError)
  {
    if (isActivated()) iError.printStackTrace();
  }
}
