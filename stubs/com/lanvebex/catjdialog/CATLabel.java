// Stand-in for the portal's Label widget: holds its title; nothing is drawn.
package com.lanvebex.catjdialog;

public class CATLabel extends CATDialog
{
  private String _title = "";

  public CATLabel(CATDialog iFather, String iID)
  {
    super(iFather, iID);
  }

  public String getTitle()
  {
    return _title;
  }

  public void setTitle(String iTitle)
  {
    _title = iTitle;
  }
}
