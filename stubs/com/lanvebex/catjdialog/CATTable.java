// Stand-in for the portal's table widget: shows a table model, holds the selected cell, prints itself.
package com.lanvebex.catjdialog;

public class CATTable extends CATDialog
{
  private CATTableModel    _model     = null;
  private CATCellSelection _selection = null;

  public CATTable(CATDialog iFather, String iID)
  {
    super(iFather, iID);
  }

  public void setModel(CATTableModel iModel)
  {
    _model = iModel;
  }

  public CATTableModel getModel()
  {
    return _model;
  }

  public void setSelection(CATCellSelection iSelection)
  {
    _selection = iSelection;
  }

  public CATCellSelection getSelection()
  {
    return _selection;
  }

  public String toString()
  {
    StringBuffer text = new StringBuffer();
    for (int column = 0; column < _model.getColumnCount(); column++) text.append(_model.getColumnTitle(column) + "\t");
    for (int row = 0; row < _model.getRowCount(); row++)
    {
      text.append("\n");
      for (int column = 0; column < _model.getColumnCount(); column++)
      {
        boolean check = _model instanceof CATTableModelTypeEx && ((CATTableModelTypeEx) _model).getType(row, column) == 2;
        text.append((check ? (((CATTableModelTypeEx) _model).getCheck(row, column) ? "[x]" : "[ ]") : _model.getCell(row, column)) + "\t");
      }
    }
    return text.toString();
  }
}
