// Stand-in for the portal's controller error.
package com.lanvebex.PPRNBbase.exception;

public class CATPPRCtrlError extends Exception
{
  public CATPPRCtrlError(String iMessage)
  {
    super(iMessage);
  }
}
