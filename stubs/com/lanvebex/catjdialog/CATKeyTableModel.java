// Stand-in for the portal's table model that can be refreshed.
package com.lanvebex.catjdialog;

public interface CATKeyTableModel
{
  void refreshContent();
}
