// Stand-in for the portal's tree widget: shows a key model, keeps the node infos it read for the keys it
// expanded, reads a key again when the model refreshes it, and prints itself as indented text.
package com.lanvebex.catjdialog;

import java.util.HashMap;

public class CATTree extends CATDialog
{
  private CATKeyTreeModel _model = null;
  private HashMap         _infos = new HashMap();   // expanded key -> its node info, with children keys

  public CATTree(CATDialog iFather, String iID)
  {
    super(iFather, iID);
  }

  public void setKeyModel(CATKeyTreeModel iModel)
  {
    _model = iModel;
    _infos.clear();
    if (iModel instanceof CATKeyTreeModelBase) ((CATKeyTreeModelBase) iModel)._tree = this;
  }

  public CATKeyTreeModel getKeyModel()
  {
    return _model;
  }

  public void expandKey(String iKey)
  {
    Object reading = new Object();
    _infos.put(iKey, reading);
    CATTreeNodeInfo info = _model.getNodeInfo(iKey, true);
    // a refresh that arrived during this read has kept a newer info
    if (_infos.get(iKey) == reading) _infos.put(iKey, info);
  }

  void refreshKey(String iKey)
  {
    if (_infos.containsKey(iKey)) expandKey(iKey);
  }

  public String toString()
  {
    StringBuffer text = new StringBuffer();
    print(_model.getRootKey(), "", text);
    return text.toString();
  }

  private void print(String iKey, String iIndent, StringBuffer ioText)
  {
    CATTreeNodeInfo info = _infos.containsKey(iKey) ? (CATTreeNodeInfo) _infos.get(iKey) : _model.getNodeInfo(iKey, false);
    if (info == null) return;
    ioText.append(iIndent + info.getLabel() + " [" + info.getIcon() + "]\n");
    String[] keys = info.getChildrenKeys();
    for (int i = 0; keys != null && i < keys.length; i++) print(keys[i], iIndent + "  ", ioText);
  }
}
