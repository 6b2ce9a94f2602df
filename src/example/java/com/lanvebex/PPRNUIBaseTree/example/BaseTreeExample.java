// The README's example: does the portal's part on the folder given as argument. It opens BaseTreeWD
// through the stand-in automaton, expands the default root and prints the tree; prints the multi-root
// tree model two levels down; opens the tree setting editor and prints its table.
package com.lanvebex.PPRNUIBaseTree.example;

import com.lanvebex.PPRNUIBaseTree.BaseTreeController;
import com.lanvebex.PPRNUIBaseTree.PPRBaseTreeModel;
import com.lanvebex.PPRNUIBaseTree.PPRTreeSettingRepositoryContent;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjsystem.CATSession;

import java.util.Enumeration;

public class BaseTreeExample
{
  public static void main(String[] iArgs) throws Exception
  {
    System.setProperty("ppr.remotefile.root", iArgs[0]);
    CATSession         session = new CATSession(System.getProperty("user.name"));
    CATDocumentManager manager = CATDocumentManager.getDocumentManager(null);

    BaseTreeController widget = (BaseTreeController) manager.open(null, BaseTreeController.class.getName());
    widget._tree.expandKey("UID/RemoteFile/default/root.DEFAULTTREEROOT?Nickname=Remote File Tree");
    System.out.println("BaseTreeWD:\n" + widget._tree);

    PPRBaseTreeModel model = new PPRBaseTreeModel(session);
    System.out.println("PPRBaseTreeModel:");
    print(model, model.getRoot(), "");

    PPRTreeSettingRepositoryContent editor = (PPRTreeSettingRepositoryContent) manager.open(null, PPRTreeSettingRepositoryContent.class.getName());
    System.out.println("Tree setting editor, " + editor._Title.getTitle() + ":\n" + editor._Content);
  }

  private static void print(PPRBaseTreeModel iModel, Object iNode, String iIndent)
  {
    System.out.println(iIndent + iModel.getLabel(iNode) + " [" + iModel.getIcon(iNode) + "]");
    if (iIndent.length() < 4 && iModel.hasChildren(iNode))
      for (Enumeration children = iModel.getChildren(iNode); children.hasMoreElements();) print(iModel, children.nextElement(), iIndent + "  ");
  }
}
