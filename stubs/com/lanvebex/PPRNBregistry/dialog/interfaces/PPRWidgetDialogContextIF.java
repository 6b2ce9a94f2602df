// Stand-in for the portal's widget dialog context.
package com.lanvebex.PPRNBregistry.dialog.interfaces;

public interface PPRWidgetDialogContextIF
{
  String getWidgetName();
}
