// Stand-in for the portal: a user's session; the last one made is the current one.
package com.lanvebex.catjsystem;

public class CATSession
{
  private static CATSession _current = null;

  private String _userID;

  public CATSession(String iUserID)
  {
    _userID  = iUserID;
    _current = this;
  }

  public static CATSession getCurrentSession()
  {
    return _current;
  }

  public String getUserID()
  {
    return _userID;
  }
}
