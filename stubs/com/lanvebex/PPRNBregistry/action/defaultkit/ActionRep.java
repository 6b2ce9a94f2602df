// Stand-in for the portal's action item: an id and a label.
package com.lanvebex.PPRNBregistry.action.defaultkit;

public class ActionRep
{
  private String _id;
  private String _label;

  public ActionRep(String iID, String iLabel, String iHelp, String iIcon, boolean iEnabled)
  {
    _id    = iID;
    _label = iLabel;
  }

  public String getID()
  {
    return _id;
  }

  public String getLabel()
  {
    return _label;
  }
}
