// Stand-in for the portal's set of action items.
package com.lanvebex.PPRNBregistry.action.defaultkit;

import java.util.Vector;

public class ActionRepSet extends Vector
{
  public void addActionRep(ActionRep iRep)
  {
    addElement(iRep);
  }
}
