/*
 * Tests the Add New Root action of BaseTreeWD against the temporary folder that BaseTreeTestCase
 * serves. openAddNewRoot runs the action from the workspace root's contextual menu, takes the
 * dialog that the document manager then holds as its current document, and fills in its path and
 * name. Each test then presses the dialog's buttons by calling their handlers directly. After Add
 * or Cancel the widget is expected to be the current document again. The new root is expected to
 * list its folder's entries once expanded, and a root added twice is expected to appear and be
 * bookmarked once.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBbase.favorites.FavoritesAccessFactory;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.catjdialog.CATDocumentManager;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AddNewRootTest extends BaseTreeTestCase
{
  /** Runs Add New Root from the workspace root's menu and answers the dialog it opens. */
  private BaseTreeAddNewRoot openAddNewRoot(BaseTreeController iWidget, String iPath) throws Exception
  {
    // The key model is cast to AdapterTreeModel to reach its contextual menu. The root key's menu
    // is an ActionMenuModel, and its runAction asks each registered action controller for
    // AddNewRoot.
    AdapterTreeModel model = (AdapterTreeModel) iWidget._tree.getKeyModel();
    ((ActionMenuModel) model.getContextualMenu(model.getRootKey())).runAction("AddNewRoot");
    // The dialog opened by the action is expected to be the manager's current document; if
    // anything else is current, this cast throws ClassCastException.
    BaseTreeAddNewRoot dialog = (BaseTreeAddNewRoot) CATDocumentManager.getDocumentManager(iWidget).getDocument();
    dialog._pathvalue.setText(iPath);
    // Every dialog opened here gets the name My Sub, which is the label the tests expect for the
    // added root.
    dialog._namevalue.setText("My Sub");
    return dialog;
  }

  private String subPath()
  {
    // This is the sub folder created by BaseTreeTestCase, holding inner.txt; its path becomes the
    // id part of the new root's UID.
    return new File(_folder.getRoot(), "sub").getPath();
  }

  @Test
  public void addsANewRootFromTheWorkspaceMenu() throws Exception
  {
    BaseTreeController widget = openWidget();
    BaseTreeAddNewRoot dialog = openAddNewRoot(widget, subPath());
    // The handler is called directly, with the dialog as sender and nulls for the other two
    // arguments, since no real event is fired.
    dialog.onAddButton(dialog, null, null);

    assertSame(widget, CATDocumentManager.getDocumentManager(widget).getDocument());
    // The added root's key is UID/RemoteFile/default/<path>.DEFAULTTREEROOT with the dialog's name
    // as Nickname. Expanding it lists inner.txt under My Sub.
    widget._tree.expandKey("UID/RemoteFile/default/" + subPath() + ".DEFAULTTREEROOT?Nickname=My Sub");
    // Each tree line is the label with the icon in brackets, indented two spaces per level under
    // the workspace line. The icon is I_ followed by the node's type.
    assertEquals(WORKSPACE + "  Remote File Tree [I_DEFAULTTREEROOT]\n"
                           + "  My Sub [I_DEFAULTTREEROOT]\n"
                           + "    inner.txt [I_FILE]\n", widget._tree.toString());
  }

  @Test
  public void offeredOnTheWorkspaceRootOnly() throws Exception
  {
    BaseTreeController widget = openWidget();
    AdapterTreeModel model = (AdapterTreeModel) widget._tree.getKeyModel();
    // The workspace root is expected to offer AddNewRoot, while a directory node below it is not.
    assertTrue(offered(widget, model.getRootKey()).contains("AddNewRoot"));
    assertFalse(offered(widget, "UID/RemoteFile/default/sub.DIRECTORY?Nickname=sub").contains("AddNewRoot"));
  }

  @Test
  public void checkPathAndCancel() throws Exception
  {
    BaseTreeController widget = openWidget();
    // The check on a path that does not exist is expected to echo the path in the label.
    BaseTreeAddNewRoot dialog = openAddNewRoot(widget, "nowhere");
    dialog.onCheckPathButton(dialog, null, null);
    assertEquals("No such path: nowhere", dialog._checkLabel.getTitle());
    dialog._pathvalue.setText(subPath());
    dialog.onCheckPathButton(dialog, null, null);
    assertEquals("Path exists", dialog._checkLabel.getTitle());

    // Cancel is expected to close the dialog without adding anything, so only the default root
    // remains under the workspace.
    dialog.onCancelButton(dialog, null, null);
    assertSame(widget, CATDocumentManager.getDocumentManager(widget).getDocument());
    assertEquals(WORKSPACE + "  Remote File Tree [I_DEFAULTTREEROOT]\n", widget._tree.toString());
  }

  @Test
  public void aRootAddedTwiceIsKeptOnce() throws Exception
  {
    BaseTreeController widget = openWidget();
    // The same path is added twice, through two separate dialogs.
    for (int i = 0; i < 2; i++)
    {
      BaseTreeAddNewRoot dialog = openAddNewRoot(widget, subPath());
      dialog.onAddButton(dialog, null, null);
    }
    PortalUID workspace = PortalUID.getPortalUID(((AdapterTreeModel) widget._tree.getKeyModel()).getRootKey());
    // In the favorites stub, bookmarkElement gives false when the folder already holds an element
    // whose UID matches apart from its parameters. A second bookmark of the sub root under the
    // name Again is therefore refused.
    assertFalse(FavoritesAccessFactory.getFavoritesAccess().bookmarkElement(_session, workspace, "Again",
                PortalUID.getPortalUID("UID/RemoteFile/default/" + subPath() + ".DEFAULTTREEROOT"), new String[0]));
    // The second Add leaves a single My Sub line.
    assertEquals(WORKSPACE + "  Remote File Tree [I_DEFAULTTREEROOT]\n"
                           + "  My Sub [I_DEFAULTTREEROOT]\n", widget._tree.toString());
  }
}
