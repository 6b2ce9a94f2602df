// Stand-in for the portal's monitors: a monitor is a tracer (see CATTrace).
package com.lanvebex.catjsystem.catjsymonitor;

import com.lanvebex.catjsystem.CATTrace;

public class CATMonitorManager
{
  public static CATIMonitor get(String iName)
  {
    return CATTrace.getTrace(iName);
  }
}
