/*
 * Supplies a key-based tree model whose keys are PortalUID strings, rooted at a per-user workspace
 * folder kept by the favorites service. Construction loads the adapter's graph walker by class
 * name and finds or creates the workspace folder, which becomes the root. getNodeInfo turns each
 * key into a label, an icon and a container flag. The root's children are the bookmarks in the
 * workspace; other nodes are expanded through the graph walker once their adapter is started, and
 * otherwise the adapter is launched and methodCalledOK refreshes the node. addRootURI adds new
 * bookmarks, and getContextualMenu reuses one menu model, retargeted to each key.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.favorites.FavoritesAccessFactory;
import com.lanvebex.PPRNBbase.favorites.FavoritesServiceIF;
import com.lanvebex.PPRNBbase.icon.IconsServices;
import com.lanvebex.PPRNBbase.interfaces.GraphNodeIF;
import com.lanvebex.PPRNBbase.interfaces.GraphWalkerIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.uid.PortalUIDServices;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.PPRNBregistry.adapter.AdapterServices;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATKeyTreeModel;
import com.lanvebex.catjdialog.CATKeyTreeModelBase;
import com.lanvebex.catjdialog.CATKeyTreeModelCtxMenuEx;
import com.lanvebex.catjdialog.CATKeyTreeModelFatherEx;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATTreeNodeInfo;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATTrace;

import java.util.Hashtable;
import java.util.Vector;

public class AdapterTreeModel extends CATKeyTreeModelBase implements
														CATKeyTreeModel,
														CATKeyTreeModelCtxMenuEx,
														CATKeyTreeModelFatherEx {
  public static String 		COMPONENT_NAME = "AdapterTreeModel";

  /**
   * Workspace root folder UID, found or created in init; getRootKey returns its string form, or
   * "No root" while it is null.
   */
  private PortalUID	      _rootNode             = null;
	 private CATDialog _dialog;

	 // Tracer data 
   private static CATTrace	_trace	= CATTrace.getTrace(COMPONENT_NAME);
   /**
    * Single menu model that getContextualMenu reuses for every node, so it must be set before the
    * first contextual menu is requested.
    */
   private ActionMenuModel				 _menuModel = null;
  /**
   * User ID as a string, used as the owner when listing workspace bookmarks and creating the
   * workspace folder.
   */
  private String 		_userID ;



  /**
   * Adapter name looked up in the register manager to find the graph walker class.
   */
  private String        _adapterInput;
  /**
   * Root UID that is bookmarked into the workspace when the workspace is first created or found
   * empty; its Nickname parameter becomes the bookmark name.
   */
  private PortalUID     _rootAdapterInput;

  /**
   * Loaded by reflection in init and used by needChildren to list the children of non-root nodes.
   */
  private GraphWalkerIF graphWalker;

  public AdapterTreeModel(CATSession	iSession, 
                          String     adapterInput,
                          PortalUID  rootAdapterInput,
		                      CATDialog		iDlg)
  {
      // These fields and _userID are assigned before init runs, because init may create the
      // workspace folder, which reads the user ID and bookmarks _rootAdapterInput.
      _adapterInput      = adapterInput;
      _rootAdapterInput  = rootAdapterInput;
      
      
      if( _trace.isActivated() )
	  _trace.println("constructeur AdapterTreeModel(CATDialog dialog )") ;

    _userID  = "" + iSession.getUserID();
		_dialog               = iDlg;
      // init does not read the rootUID argument; the root always comes from the workspace folder.
      init(iSession,null) ;

    
  }
  
  /**
   * Returns the workspace's bookmarked documents in order. If there are none, it bookmarks
   * _rootAdapterInput there and returns a one-element list holding it, so the root always shows at
   * least the input root, even when that bookmark fails.
   */
  protected Vector getRootURIs(CATSession iSession)
  {
     	Vector theList = null; 
      PortalUID myWorkspace = getWorspaceRootID(iSession);
      System.err.println("MyWorkspaceID="+myWorkspace);

      // get all root bookmarks (stored in the workspace )
      FavoritesServiceIF     favLocalAccess = FavoritesAccessFactory.getFavoritesAccess();
      PortalUID[] docs = favLocalAccess.getDocsFromFatherID(iSession, myWorkspace, _userID) ;
      if (docs != null && docs.length > 0)
      {
        int nbElems = docs.length;
        theList = new Vector(nbElems);
        for (int i=0; i<nbElems; i++)
        {
          theList.addElement(docs[i]);
        }
      }
      else
      {
        // The bookmark name is the input UID's Nickname parameter, or null if that parameter is
        // absent.
        String nickname = (String) (_rootAdapterInput.extractParameters()).get("Nickname");
				  // The father is the workspace ID stripped of its parameters, so the Nickname
				  // added in getWorspaceRootID does not become part of the folder key.
				  boolean ok = favLocalAccess.bookmarkElement (iSession,
                                                 PortalUID.getPortalUID(myWorkspace.toStringWithoutParameters()),
                                                 nickname, _rootAdapterInput, new String[0]);
        if (!ok)
        {
          System.err.println("Impossible to bookmarl ["+_rootAdapterInput +"]") ;
        }
        theList = new Vector(1);
        theList.addElement(_rootAdapterInput);
      }
      return theList;
  }

  /**
   * Index handed to the favorites service to find or create the workspace root folder; subclasses
   * may override it along with the root name.
   */
  protected int 	getWorkspaceRootIndex()
  {
      return 7 ;
  }      
  protected String     getWorkspaceRootName()
  {
    return  "Remote File Place";
  }

 /**
  * Finds the per-user workspace folder, or creates it on first use. On creation the folder gets
  * type "roottree", which getNodeInfo treats as the container whose children are bookmarks, and
  * the input root is bookmarked in it at once. When the folder exists, its UID is rebuilt from the
  * stored ID attribute and given the stored name as Nickname, which getNodeInfo shows as the
  * label.
  */
 private PortalUID  getWorspaceRootID(CATSession  iSession)
 {
   PortalUID ret        = null;
   
   FavoritesServiceIF     favAccess = FavoritesAccessFactory.getFavoritesAccess();
   Hashtable myWorkspaceSet = favAccess.getFolderRootInformation(iSession, getWorkspaceRootIndex());
   if (myWorkspaceSet == null)
   {
     // creation it
     ret = favAccess.createFolder(iSession, getWorkspaceRootName(), _userID, "roottree", getWorkspaceRootIndex());
     String nickname = (String) (_rootAdapterInput.extractParameters()).get("Nickname");
			    boolean ok = favAccess.bookmarkElement (iSession,
                                              PortalUID.getPortalUID(ret.toStringWithoutParameters()),
                                              nickname, _rootAdapterInput, new String[0]);
     if (!ok)
     {
       System.err.println("Impossible to bookmarl ["+_rootAdapterInput +"]") ;
     }
  
   }
   else
   {
     // this attribute is stored when creating the workspace : so the UID of the workspace is stored into the hashtable
     ret    = PortalUID.getPortalUID((String) myWorkspaceSet.get("RichAtt:Workspace_ID")) ;
    
     // add nickname to the ID
     ret.addParameter("Nickname", (String)myWorkspaceSet.get("RichAtt:Workspace_Name")) ;
   }

   return ret;
 }


 /** 
  * Bookmarks the given root under the workspace root folder.
  **/   
  public void		addRootURI(CATSession iSession, PortalUID rootUID)
  {
     PortalUID myWorkspace = getWorspaceRootID(iSession);

     FavoritesServiceIF     favAccess = FavoritesAccessFactory.getFavoritesAccess();
     String nickname = (String) (rootUID.extractParameters()).get("Nickname");
	     boolean ok = favAccess.bookmarkElement (iSession,
                                                 PortalUID.getPortalUID(myWorkspace.toStringWithoutParameters()),
                                                 nickname, rootUID, new String[0]);
     if (!ok)
     {
       System.err.println("Impossible to bookmarl ["+rootUID +"]") ;
     }

  }

  /**
   * Loads the graph walker of the adapter and sets the workspace root as root node.
   */
  void init( CATSession				iSession,
	     PortalUID            rootUID) 
  {
       if( _trace.isActivated() )
	    _trace.println("ds init AdapterTreeModel") ;

       WSRegisterManager adapterMgr = WSRegisterManager.getRegisterManager(iSession);
       // get the graph walker associated : it will be used for dynamic tree discovery
       String walker = adapterMgr.getImplPropertyForAdapter(iSession, _adapterInput, "GraphWalker");
       if( _trace.isActivated() )
	           _trace.println("AdapterTreeModel init : graphwalker associated to adapter is ["+walker+"]") ;
     	 try
     	 {
     	   // Requires the configured class to have a public no-argument constructor.
     	   graphWalker = (GraphWalkerIF)Class.forName(walker).newInstance();
     	 }
     	 catch (Exception e)
     	 {
       	  System.err.println("AdapterTreeModel init : "+e.getMessage());
       	  _trace.printStackTrace(e);
     	 }
      
       _rootNode = getWorspaceRootID(iSession);

  }

    /**
     * Gets the key of the root node.
     */
    public	String 		getRootKey()
    {
		if( _trace.isActivated() )
			_trace.println("getRootKey _rootNode="+_rootNode) ;
		if (_rootNode != null)
		{
			return _rootNode.toString() ;
		}
    
		return "No root" ;
    }
    

    /**
     * Gets the info for a given node.
     * @param 	iKey string about this node to localize it
     * @param 	withChildrenKeys	boolean if true, it expand the children of the node
     * @return node Info to display
     */
	public	CATTreeNodeInfo 		getNodeInfo(String iKey, boolean withChildrenKeys)
	{

		if( _trace.isActivated() )
			_trace.println("********************** in getNodeInfo("+iKey+","+withChildrenKeys+") ###########");

		PortalUID	childUID = PortalUIDServices.convertToUID(iKey);
		if ( childUID == null)
		{	  
			return null;
		}
       	 	CATTreeNodeInfo		info		= null;
		boolean			isContainer	= false;
       
  // chek if this is a shortcut
  CATSession iSession = CATSession.getCurrentSession();
  // A bookmark entry is replaced by the document it points to, so the label, type and children
  // come from the target; when the document path attribute is missing, the bookmark UID itself is
  // used.
  if (childUID.getID().startsWith("Bookmark"))
  {
     FavoritesServiceIF     favLocalAccess = FavoritesAccessFactory.getFavoritesAccess();
     Hashtable docInfoSet = favLocalAccess.getDocumentInformation(iSession, childUID);
     if (docInfoSet != null)
     {
      if( docInfoSet.containsKey("RichAtt:Document_Path")){
       childUID = PortalUID.getPortalUID((String) docInfoSet.get("RichAtt:Document_Path"));
      }
     }
  }  

       // Je regarde si cet objet a des paramètres et je les lis 
       		    Hashtable   parameters = childUID.extractParameters();

       		    String  nickName= null;

       		    isContainer	= false;
       // Only these three types, compared ignoring case, are drawn as expandable; for example, a
       // UID of type "Directory" is a container, while any other type is a leaf.
       if ((childUID.getType().equalsIgnoreCase("roottree"))  || 
           (childUID.getType().equalsIgnoreCase("directory")) ||
           (childUID.getType().equalsIgnoreCase("DEFAULTTREEROOT")) 
           ) isContainer = true;

       		    nickName = (String)parameters.get("Nickname");
       		    // Placeholder label used when the UID carries no Nickname parameter.
       		    if( nickName == null ) nickName = "IsNull";
       
       		    // The icon is chosen by UID type, with "undefined" passed to the icon service as
       		    // the fallback name.
       		    String       	myIcon = IconsServices.getIconName(CATSession.getCurrentSession(), childUID.getType(), "undefined");
       
       		    info		= new CATTreeNodeInfo(isContainer,
       									nickName,
       									myIcon);

      if (withChildrenKeys) {

      	    	    // appel de la methode qui expand ce noeud
        if (childUID.getType().equalsIgnoreCase("roottree"))
        {
          Vector theRootList = getRootURIs(iSession);
          if (theRootList != null)
          {
      	   	   int    nbElems = theRootList.size();
      				   String [] childKeys   = new String[nbElems];
      
      				    for(int i=0; i<nbElems; i++)
      				    {
               PortalUID childUid = (PortalUID)theRootList.elementAt(i);
      	   			childKeys[i] = childUid.toString() ;
      				    }
      	   		    info.setChildrenKeys(childKeys);
      				    return info;
      		    }	  
        }
         else
         { 
         
                // get last information from the registry on only if tree is not already running

           WSRegisterManager registry = WSRegisterManager.getRegisterManager(iSession); 
           try
           {
             // The adapter must be running before the graph walker can expand the node.
             if (registry.isAdapterStarted(childUID.getAdapter()))
             {          
       	      Vector v = needChildren(iSession, childUID); 
       
      	      String [] childrenKeys   = new String[v.size()];
              for(int i=0; i<v.size(); i++)
      	      {
                PortalUID temp = (PortalUID)v.elementAt(i);
      		        childrenKeys[i] = temp.toString();
      	       }
      
      				    info.setChildrenKeys(childrenKeys);
      		    } 
             else
               {
                // launch adapter process
              PortalUID[] reqUIDs = new PortalUID[1];
               reqUIDs[0] = childUID;
              // Asks the adapter services to start the adapter. The last two arguments name, as
              // strings, the methods of this model to call on success or failure, so those methods
              // must keep their names and signatures.
              new AdapterServices().checkAndInitAdapters(_dialog, reqUIDs,this,"methodCalledOK","methodCalledKO");
      		      }
            }
          catch(Exception e)
          {
            System.err.println("getNodeInfo error ["+e.getMessage()+"]");
            _trace.printStackTrace(e);
          }
      
     
      
       }
      }
    
		return info;
	}

    /**
    *   Call just after an adapter is started
    *  if ok, we have to refresh the node 
     */
    public void methodCalledOK(PortalUID[] uids)
    {
         refreshNode(uids[0].toString());
    }

  public void methodCalledKO(PortalUID[] uids, CATPPRCtrlError exception)
    {
         // do nothing
    }

	// retourne un vecteur des identifiants des noeuds fils du noeud iRoot, ou null
	public Vector needChildren(CATSession iSession, PortalUID iRoot)
	    {
			Vector		children			 = null;
				
				             GraphNodeIF[]	childNodes = graphWalker.expand(iSession, iRoot,0);
			if (childNodes!= null) {
			    children		 = new Vector(childNodes.length);
			    for (int i=0;i<childNodes.length;i++){
		 				children.addElement(childNodes[i].getId());
			    }
		    
			}
			return children;
	 
    }

    /** 
     * Sets the menu model returned by getContextualMenu.
     */
    public void 		setContextualMenuModel(ActionMenuModel	iMenuModel)

    {
	if( _trace.isActivated() )
	    _trace.println("ds setContextualMenuModel") ;

     _menuModel = iMenuModel;
    }

    /** 
     * method in the CATKeyTreeModelFatherEx interface.
     **/ 
    public String 	getFatherKey(String iKey)
    {
	System.err.println("getFatherKey iKey="+iKey) ;
		
	return iKey ;

    }
	
    /** 
     * Returns the contextual menu model set on the node of the given key.
     **/ 
    public CATMenuModel 		getContextualMenu(String	iKey)
    {
	if( _trace.isActivated() )
	            _trace.println("ds getContextualMenu, iKey=" + iKey) ;

    	PortalUID childUID = PortalUIDServices.convertToUID(iKey);
      
    	_menuModel.setObjectUID(CATSession.getCurrentSession(), childUID);
	return  _menuModel; 
    }

  
}
