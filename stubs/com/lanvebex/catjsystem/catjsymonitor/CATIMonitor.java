// Stand-in for the portal's monitor.
package com.lanvebex.catjsystem.catjsymonitor;

public interface CATIMonitor
{
  void traceText(String iText);
}
