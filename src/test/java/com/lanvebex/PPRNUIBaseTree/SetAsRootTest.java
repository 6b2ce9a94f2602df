/*
 * Tests the Set As Root action on a directory of the served folder. After expanding the default
 * root, the test runs SetAsRoot from sub's menu and expects a new root labelled sub, of type
 * DEFAULTTREEROOT, that lists inner.txt. The action is expected on a directory but not on a file,
 * and only in BaseTreeWD's menu: a menu whose dialog reports another control name gets no items at
 * all. Both command controllers are expected to answer even with a null action context.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.PPRNBregistry.dialog.PPRWidgetDialog;
import com.lanvebex.PPRNUIBaseTree.command.AddRootController;
import com.lanvebex.PPRNUIBaseTree.command.SetAsRootController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SetAsRootTest extends BaseTreeTestCase
{
  /**
   * This is sub's key as the default root's children carry it, type DIRECTORY with its Nickname.
   */
  static final String SUB = "UID/RemoteFile/default/sub.DIRECTORY?Nickname=sub";

  @Test
  public void setsADirectoryAsRoot() throws Exception
  {
    BaseTreeController widget = openWidget();
    widget._tree.expandKey(DEFAULT_ROOT);
    ((ActionMenuModel) ((AdapterTreeModel) widget._tree.getKeyModel()).getContextualMenu(SUB)).runAction("SetAsRoot");

    // The new root's key keeps sub's id and Nickname but takes the type DEFAULTTREEROOT.
    widget._tree.expandKey("UID/RemoteFile/default/sub.DEFAULTTREEROOT?Nickname=sub");
    assertEquals(WORKSPACE + "  Remote File Tree [I_DEFAULTTREEROOT]\n"
                           + "    file.txt [I_FILE]\n"
                           + "    sub [I_DIRECTORY]\n"
                           + "  sub [I_DEFAULTTREEROOT]\n"
                           + "    inner.txt [I_FILE]\n", widget._tree.toString());
  }

  @Test
  public void notOfferedOnAFileNorInAnotherWidget() throws Exception
  {
    BaseTreeController widget = openWidget();
    assertEquals("[SetAsRoot]", offered(widget, SUB).toString());
    assertTrue(offered(widget, "UID/RemoteFile/default/file.txt.FILE?Nickname=file.txt").isEmpty());

    // An anonymous dialog whose only override is getCtrlName, returning OtherWD.
    ActionMenuModel other = new ActionMenuModel(null, new PPRWidgetDialog()
    {
      public String getCtrlName()
      {
        return "OtherWD";
      }
    });
    // The object is set with the test's session, so this session's register manager supplies the
    // action adapters that are asked for items.
    other.setObjectUID(_session, PortalUID.getPortalUID(SUB));
    assertTrue(other.getActionReps().isEmpty());
  }

  @Test
  public void controllersAnswerWithoutAnActionContext()
  {
    assertNotNull(new SetAsRootController().getActionController(null, "SetAsRoot", new PortalUID[] { PortalUID.getPortalUID(SUB) }));
    assertNotNull(new AddRootController().getActionController(null, "AddNewRoot", null));
  }
}
