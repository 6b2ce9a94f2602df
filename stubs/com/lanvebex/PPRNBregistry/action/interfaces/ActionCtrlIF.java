// Stand-in for the portal's action controller answer.
package com.lanvebex.PPRNBregistry.action.interfaces;

public interface ActionCtrlIF
{
  String getName();

  int getKind();

  String[] getArguments();
}
