// Stand-in for the portal's tree node info: what a key tree model tells of one key.
package com.lanvebex.catjdialog;

public class CATTreeNodeInfo
{
  private String   _label;
  private String   _icon;
  private String[] _childrenKeys = null;

  public CATTreeNodeInfo(boolean iIsContainer, String iLabel, String iIcon)
  {
    _label = iLabel;
    _icon  = iIcon;
  }

  public void setChildrenKeys(String[] iKeys)
  {
    _childrenKeys = iKeys;
  }

  public String[] getChildrenKeys()
  {
    return _childrenKeys;
  }

  public String getLabel()
  {
    return _label;
  }

  public String getIcon()
  {
    return _icon;
  }
}
