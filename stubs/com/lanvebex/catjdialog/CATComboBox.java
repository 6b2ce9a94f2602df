// Stand-in for the portal's ComboBox widget: holds its selection; nothing is drawn.
package com.lanvebex.catjdialog;

public class CATComboBox extends CATDialog
{
  private String _selection = "";

  public CATComboBox(CATDialog iFather, String iID)
  {
    super(iFather, iID);
  }

  public String getSelection()
  {
    return _selection;
  }

  public void setSelection(String iSelection)
  {
    _selection = iSelection;
  }
}
