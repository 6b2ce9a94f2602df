/*
 * Carries a hookup notification holding a type code and a root PortalUID, set either through the
 * setters or parsed from a two-element string array.
 */
package com.lanvebex.PPRNUIBaseTree.notification;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATHookupNotification;

/**
 * Class to handle base tree notification.
 * 
 */
public class BaseTreeNotification extends CATHookupNotification 
{  
    /* CONSTANT */
    public static final int ADD_NEW_ROOT  = 1;
	
	/* MEMBER */
	private int _type;			
	private PortalUID _rootURI;
		
	/* BUILDER */
	public BaseTreeNotification ()
	{
		// Type stays 0, which matches no constant, and the root stays null until the setters run.
		super ("BaseTreeNotification");
		// nothing to do
	}
	
	public BaseTreeNotification (Object model, String[] datas)
	{
		super ("BaseTreeNotification");
		// datas[0] must parse as an int, so "1" gives ADD_NEW_ROOT; the model argument is ignored.
		this._type = Integer.parseInt(datas[0]);
		this._rootURI = PortalUID.getPortalUID(datas[1]);

	}
	
	/** TYPE : SETTER */
	public void setNotificationType (int type)
	{
		this._type = type;
	}
	public int getNotificationType ()
	{
		return _type;
	}
	
	/** Root URI */
	public void setRootURI (PortalUID uri)
	{
		this._rootURI = uri;
	}
	public PortalUID getRootURI ()
	{
		return _rootURI;
	}
}
