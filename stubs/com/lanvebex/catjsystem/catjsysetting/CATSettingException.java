// Stand-in for the portal's settings error.
package com.lanvebex.catjsystem.catjsysetting;

public class CATSettingException extends Exception
{
  public CATSettingException(String iMessage)
  {
    super(iMessage);
  }
}
