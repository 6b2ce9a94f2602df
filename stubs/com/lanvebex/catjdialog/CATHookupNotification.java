// Stand-in for the portal's notification sent on a session's hookup.
package com.lanvebex.catjdialog;

public class CATHookupNotification extends CATNotification
{
  public CATHookupNotification(String iName)
  {
  }
}
