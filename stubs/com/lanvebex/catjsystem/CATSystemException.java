// Stand-in for the portal's system error.
package com.lanvebex.catjsystem;

public class CATSystemException extends RuntimeException
{
  public CATSystemException(String iMessage)
  {
    super(iMessage);
  }
}
