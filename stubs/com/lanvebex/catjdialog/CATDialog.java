// Stand-in for the portal's dialog framework: a dialog or widget is a plain object with a father and a
// session (its father's, or the current one); nothing is drawn and there are no NLS catalogs.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

public class CATDialog
{
  CATDialog _father = null;

  public CATDialog()
  {
  }

  public CATDialog(CATDialog iFather, String iID)
  {
    _father = iFather;
  }

  public CATSession getSession()
  {
    return _father != null ? _father.getSession() : CATSession.getCurrentSession();
  }

  public String getNLS(String iKey, String iDefault)
  {
    return iDefault;
  }
}
