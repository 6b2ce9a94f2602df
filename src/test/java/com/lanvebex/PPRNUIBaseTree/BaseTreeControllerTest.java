/*
 * Tests BaseTreeWD and PPRWSTreeWalker over the served folder. The first test expands the default
 * root and then the sub directory, expects the RemoteFile adapter to be started by then, and
 * checks the nested listing. The second test adds, through BaseTreeNotification, one root whose
 * adapter is not registered and one whose path does not exist, and expects each to show as a root
 * with no entries. The third test calls the walker directly on a missing path and on a bare
 * directory key.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.PPRNUIBaseTree.notification.BaseTreeNotification;
import com.lanvebex.catjdialog.CATHookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseTreeControllerTest extends BaseTreeTestCase
{
  @Test
  public void browsesTheRemoteFilePlace() throws Exception
  {
    BaseTreeController widget = openWidget();
    assertEquals(WORKSPACE + "  Remote File Tree [I_DEFAULTTREEROOT]\n", widget._tree.toString());

    widget._tree.expandKey(DEFAULT_ROOT);
    // The RemoteFile adapter is expected to be started once the default root has been expanded.
    assertTrue(WSRegisterManager.getRegisterManager(_session).isAdapterStarted("RemoteFile"));
    widget._tree.expandKey("UID/RemoteFile/default/sub.DIRECTORY?Nickname=sub");
    assertEquals(WORKSPACE + "  Remote File Tree [I_DEFAULTTREEROOT]\n"
                           + "    file.txt [I_FILE]\n"
                           + "    sub [I_DIRECTORY]\n"
                           + "      inner.txt [I_FILE]\n", widget._tree.toString());
  }

  @Test
  public void rootsThatGiveNoEntries() throws Exception
  {
    BaseTreeController widget = openWidget();
    String[] roots = { "UID/Nowhere/default/x.DEFAULTTREEROOT?Nickname=Unregistered",
                       "UID/RemoteFile/default/missing.DEFAULTTREEROOT?Nickname=Missing" };
    for (int i = 0; i < roots.length; i++)
    {
      // The notification carries the root key as its second argument and is sent through the
      // session's hookup. It is expected to add that root under the workspace, labelled with its
      // Nickname.
      CATHookup.getHookup(_session).sendNotification(new BaseTreeNotification(null, new String[] { "1", roots[i] }));
      // Expanding such a root is expected to add no lines beneath it.
      widget._tree.expandKey(roots[i]);
    }
    // Nowhere is no registered adapter, so expanding its root must not start one.
    assertFalse(WSRegisterManager.getRegisterManager(_session).isAdapterStarted("Nowhere"));
    assertEquals(WORKSPACE + "  Remote File Tree [I_DEFAULTTREEROOT]\n"
                           + "  Unregistered [I_DEFAULTTREEROOT]\n"
                           + "  Missing [I_DEFAULTTREEROOT]\n", widget._tree.toString());
  }

  @Test
  public void walkerOnAMissingPathAndItsParentlessNodes()
  {
    PPRWSTreeWalker walker = new PPRWSTreeWalker();
    // getRoot is expected to give null for a directory that does not exist in the served folder.
    assertNull(walker.getRoot(_session, PortalUID.getPortalUID("UID/RemoteFile/default/missing.DIRECTORY")));
    PortalUID sub = PortalUID.getPortalUID("UID/RemoteFile/default/sub.DIRECTORY?Nickname=sub");
    // Nodes made from a bare key are expected to carry no tree walker. This holds both for the
    // node from getRoot and for the first node from expand at level 0.
    assertNull(((TreeWSNode) walker.getRoot(_session, sub)).getTreeWalker());
    assertNull(((TreeWSNode) walker.expand(_session, sub, 0)[0]).getTreeWalker());
  }
}
