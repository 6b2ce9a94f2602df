// Stand-in for the portal's TextField widget: holds its text; nothing is drawn.
package com.lanvebex.catjdialog;

public class CATTextField extends CATDialog
{
  private String _text = "";

  public CATTextField(CATDialog iFather, String iID)
  {
    super(iFather, iID);
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String iText)
  {
    _text = iText;
  }
}
