package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRep;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjsystem.CATSession;

import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Serves a temporary folder (file.txt, sub/inner.txt) as the RemoteFile adapter's folder, to a new user.
 */
public abstract class BaseTreeTestCase
{
  static final String WORKSPACE    = "Remote File Place [I_roottree]\n";
  /**
   * Every expected tree dump starts with the workspace line and this default root.
   */
  static final String DEFAULT_ROOT = "UID/RemoteFile/default/root.DEFAULTTREEROOT?Nickname=Remote File Tree";

  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();

  CATSession _session;

  @Before
  public void serveFolder() throws Exception
  {
    // The expected trees in every test list exactly these entries.
    _folder.newFile("file.txt");
    _folder.newFolder("sub");
    _folder.newFile("sub/inner.txt");
    // Set before any widget opens, so the RemoteFile adapter serves this test's folder.
    System.setProperty("ppr.remotefile.root", _folder.getRoot().getPath());
    // the favorites live as long as the JVM: each test is a new user
    _session = new CATSession(_folder.getRoot().getName());
  }

  /** BaseTreeWD, opened as the portal opens it. */
  BaseTreeController openWidget() throws Exception
  {
    // Opened with no parent; the cast holds because the document is opened by this class's name.
    return (BaseTreeController) CATDocumentManager.getDocumentManager(null).open(null, BaseTreeController.class.getName());
  }

  /** The ids of the items the menu offers on the node of the given key. */
  static Vector offered(BaseTreeController iWidget, String iKey) throws Exception
  {
    // The menu of any key, even one not yet expanded in the tree, lists what the registered
    // adapters offer.
    Vector reps = ((ActionMenuModel) ((AdapterTreeModel) iWidget._tree.getKeyModel()).getContextualMenu(iKey)).getActionReps();
    Vector ids  = new Vector();
    for (int i = 0; i < reps.size(); i++) ids.addElement(((ActionRep) reps.elementAt(i)).getID());
    return ids;
  }
}
