package xmp;

import com.itextpdf.xmp.options.AliasOptions;

/**
 * Interface related to XMPNamespaceAlias
 */
public interface XmpNamespaceAlias {
	/**
	 * Get the actual namespace
	 *  
	 * @return namespace
	 */
	public String getNamespace();
	
	/**
	 * Get the prefix
	 * 
	 * @return prefix
	 */
	public String getPrefix();
	
	/**
	 * Get the URI
	 * 
	 * @return uri
	 */
	public String getUri();
	
	/**
	 * Get option
	 * 
	 * @return options
	 */
	public AliasOptions getOptions();
}
