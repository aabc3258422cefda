/*
 * Reads the installation's activation.key properties, unpacks the stored activation code into a
 * host key, a licence type and an install id, and turns the licence type into four feature flags
 * plus the enabled flag that the rest of the program reads through getters. The constructor runs
 * loadConfig and then verifyActivation. Both may call activate, which posts machine details to a
 * dashboard or activation server and, on success, writes a new activationCode back to the key
 * file. verifyActivation may also call checkDashboard and start a ConnectionTask. All of these
 * methods share state through the instance fields, so the order in which they run decides the
 * final flags.
 */
package activation;

import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.swing.JOptionPane;

import org.apache.commons.codec.binary.Base64;

import view.MetaCleanMain;

public final class ActivationManager
{
  private String productName = "MetaClean Control";

  /**
   * This flag and the three below start true and keep those values unless verifyActivation reaches
   * its licence-type table, which overwrites all four together.
   */
  private boolean suppressed = true;

  private boolean exportEnabled = true;

  private boolean printEnabled = true;

  private boolean readOnly = true;

  private boolean writable = true;

  /**
   * Holds the decoded activation code minus its trailing licence type. verifyActivation treats 5
   * characters or fewer as "no activation", and activate overwrites it with the computer name
   * hash.
   */
  private String keyPart = "";

  private String status = "";

  /**
   * True while the copy is not activated. verifyActivation clears it once the stored key matches
   * this host and sets it again when the licence is rejected. The usage counter check runs only
   * while it is true.
   */
  private boolean enabled = true;

  private boolean activationFailed = false;

  private String errorMessage = "";
  
  /**
   * Holds one or two characters cut from the end of the decoded key, compared as text ("1" to
   * "16", "25"). activate forces it to "12".
   */
  private String licenseType = "";

  private boolean ready = true;

  private boolean checked = false;

  private boolean valid = true;
  
  private boolean serverMode = false;
  
  private boolean blocked = false;
  
  private boolean expired = false;
  
  public String installDir = "";

  private String activationCode = "";
  
  private String tempDir = System.getProperty("java.io.tmpdir") + File.separator;
  
  private String proxyHost = "";
  
  private String proxyPort = "";
  
  private String proxyUser = "";
  
  private String proxyPassword = "";
  
  private String workingDir = "";
  
  private String toolPath = "";
  
  private boolean office97Purge = false;
  
  private boolean autoUpdate = true;
  
  /**
   * Holds the 10 characters taken from a key that ends in "99", or whatever text follows
   * "Correcto" in an activation reply. verifyActivation checks it with
   * SystemUtils.isNotBeforeToday.
   */
  public String installId = "";
  
  private String dashboardUrl = "";
  
  public String corporateClient = "";
  
  private String activationPath = "/api/metacleanapp";
  
  // Settings urlActivationServer and urlUpdateServer of activation.key; these are their defaults.
  private String activationUrl = "https://www.vendor.example/bat/activation.php";
  
  private String updateUrl = "https://www.vendor.example/downloads/Update";
  
  /**
   * Stays 1 unless onSaveErrorAddSecondsDelay is present and accepted by SystemUtils.isInteger.
   */
  public int delaySeconds = 1;
  
  private String mapsUrl = "http://maps.googleapis.com/maps/api";
  
  private String connectionTestUrl = "http://www.google.com";
  
  public ActivationManager()
  {
      // verifyActivation runs only when loadConfig returned true. Otherwise the failure flag is
      // set, and the feature flags and enabled keep their initial true values.
      if (loadConfig()) { verifyActivation(); } else { activationFailed = true; }
  }
  
  private boolean loadConfig()
  {
  	Properties propertiesFile = new Properties();
  	boolean vResult = true;
  	try
    {
  		// The code source is either a jar file, in which case its parent directory is used, or a
  		// classes directory, which is used as is. The resulting path is passed through URLDecoder
  		// as UTF-8.
  		installDir = java.net.URLDecoder.decode(
        (new File(ActivationManager.class.getProtectionDomain().getCodeSource().getLocation().toURI()).isFile()) ? new File(ActivationManager.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent() : new File(ActivationManager.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath(),"UTF-8");
  		
  		if (SystemUtils.isWindows())
 		  { toolPath = installDir + File.separator + "zLib" + File.separator + "tool.exe"; }
 	  	else
 	  	{ toolPath = installDir + File.separator + "zLib" + File.separator + "tool"; }
  		
      // A missing or unreadable key file throws an IOException here, which ends loading with the
      // product-key error message.
      propertiesFile.load(new FileReader(installDir + File.separator + "activation" + File.separator + "activation.key"));
      activationCode = propertiesFile.getProperty("activationCode");
      // This first server test looks at os.name. On an activated Windows copy, verifyActivation
      // replaces it with a test on the OS caption.
      setServerMode(System.getProperty("os.name").toLowerCase().toString().contains("server"));
      
      proxyHost = propertiesFile.getProperty("proxyServer");
      proxyPort = propertiesFile.getProperty("proxyPort");
      proxyUser = propertiesFile.getProperty("proxyUser");
      proxyPassword = propertiesFile.getProperty("proxyPasswd");
      dashboardUrl = propertiesFile.getProperty("urlDashboardServer");
      // Properties.getProperty returns null for absent keys, so these fields may be null. That is
      // why they are null-checked before use.
      corporateClient = propertiesFile.getProperty("clienteCorporativo");
      // Each URL override applies only when present and non-empty; otherwise the field default is
      // kept.
      if ((propertiesFile.getProperty("urlMapsServer") != null) && (!propertiesFile.getProperty("urlMapsServer").isEmpty()))
      { mapsUrl = propertiesFile.getProperty("urlMapsServer"); }
      if ((propertiesFile.getProperty("urlConnectionTest") != null) && (!propertiesFile.getProperty("urlConnectionTest").isEmpty()))
      { connectionTestUrl = propertiesFile.getProperty("urlConnectionTest"); }
      
      if ((propertiesFile.getProperty("urlActivationServer") != null) && (!propertiesFile.getProperty("urlActivationServer").isEmpty()))
      { activationUrl = propertiesFile.getProperty("urlActivationServer"); }
      
      if ((propertiesFile.getProperty("urlUpdateServer") != null) && (!propertiesFile.getProperty("urlUpdateServer").isEmpty()))
      { updateUrl = propertiesFile.getProperty("urlUpdateServer"); }
      
      if ((propertiesFile.getProperty("onSaveErrorAddSecondsDelay") != null) && (propertiesFile.getProperty("onSaveErrorAddSecondsDelay").length() > 0) && (SystemUtils.isInteger(propertiesFile.getProperty("onSaveErrorAddSecondsDelay"))))
      { delaySeconds = Integer.parseInt(propertiesFile.getProperty("onSaveErrorAddSecondsDelay")); }
      
  		if ((propertiesFile.getProperty("purgeOffice97Files") != null) && (!propertiesFile.getProperty("purgeOffice97Files").isEmpty()))
  		{ office97Purge = !(propertiesFile.getProperty("purgeOffice97Files").toLowerCase().equals("no")); }
  		
  		if ((propertiesFile.getProperty("workingDir") != null) && (!propertiesFile.getProperty("workingDir").isEmpty()))
		  { workingDir = propertiesFile.getProperty("workingDir"); }
  		else
  		{ workingDir = System.getProperty("user.home"); }
  		
  		// A code of 5 characters or fewer counts as absent. In that case, a configured corporate
  		// client triggers an online activation, and its outcome becomes this method's result.
  		if ((activationCode != null) && (!activationCode.isEmpty()) && (activationCode.length() > 5))
		  { 
		    String Key = AesCipher.decrypt(activationCode);
		    // A null from AesCipher.decrypt falls back to MacKeyCipher. If that also yields null,
		    // the NullPointerException on the next line lands in the generic catch.
		    if (Key == null) { Key = new MacKeyCipher("MAC_KEY_PLACEHOLDER").decrypt(activationCode); }
		    // Unpacks the layout that activate writes: host key + type + 10-character install id +
		    // "99". Example: "HASH12abcdefghij99" (length 18) gives installId = substring(6,16) =
		    // "abcdefghij" and Key = "HASH12", so keyPart = "HASH" and licenseType = "12".
		    if (Key.endsWith("99"))
		    {
		      installId = Key.substring(Key.length() - 12, Key.length() - 2);
		      Key = Key.substring(0, Key.length() - 12);
		    }
		    keyPart = Key.substring(0, Key.length() - 2);
		    licenseType = Key.substring(Key.length() - 2, Key.length());
		    
		    // A zero-padded type such as "05" is cut to "5" so it matches the single-digit
		    // branches. "00" becomes "0", which matches no branch.
		    if (licenseType.startsWith("0"))
		    {
		    	licenseType = Key.substring(Key.length() - 1, Key.length());		    	
		    }
      }
  		else if ((corporateClient != null) && (!corporateClient.isEmpty()))
      { vResult = activate(true); }
  	}
  	catch (IOException e)
  	{ 
      vResult = false;
      errorMessage = "Error al cargar la clave del producto, contacte con support@vendor.example"; 
    }
    catch (Exception e)
    {
      // This catches anything other than IO, such as substring failures on a short decoded key or
      // a null key, and reports the key as incompatible.
      vResult = false;
      errorMessage = "Clave de producto incompatible";
    }
  	finally { return vResult; }
  }
  
  private void verifyActivation()
  {
    try
    {
      // With no usable key part, the copy stays unactivated and the failure flag is left as it is.
      if (keyPart.length() > 5)
      {
        String hostNameCompare = "";
        
        if (SystemUtils.isWindows())
        { hostNameCompare = InetAddress.getLocalHost().getHostName(); }
        else
        { hostNameCompare = SystemUtils.getHostnameViaCommand(); }
        
        // An empty host name cannot be matched against the key, so activation is marked failed.
        if (hostNameCompare.length() > 0)
        {
          // keyPart is decrypted a second time with the same fallback, and the host name is
          // searched for in that plaintext.
          String Key = AesCipher.decrypt(keyPart);
          if (Key == null) Key = new MacKeyCipher("KEY_PLACEHOLDER").decrypt(keyPart);
          
          
          // This is the expired branch. A corporate client renews online, and the key is cleared
          // if renewal fails or the new install id is still rejected. Any other client has its key
          // cleared outright. "LicenciaExpirada" is set even when renewal succeeds.
          if ((!installId.isEmpty()) && (!SystemUtils.isNotBeforeToday(installId)))
          {          	
          	if ((corporateClient != null) && (!corporateClient.isEmpty()))
          	{
          		// A successful activate also replaces installId and keyPart, but Key still holds
          		// the value decrypted above.
          		if (!activate(true))
          		{
          			Key = "";
          		}
          		else
          		{
          			if ((!installId.isEmpty()) && (!SystemUtils.isNotBeforeToday(installId)))
            	  { Key = ""; }
          		}
          	}
          	else
          	{
          		Key = "";
          	}
          	
          	setErrorMessage("LicenciaExpirada");
          	if (Key.isEmpty()) { MetaCleanMain.instance.cartButton.setEnabled(true); }
          }
          
          // Only the first label of a dotted name is compared, so "pc01.corp.local" is matched as
          // "pc01".
          if (hostNameCompare.contains("."))
          { hostNameCompare = hostNameCompare.split("\\.")[0]; }
          
          // Because of short-circuiting, the lgpl.txt call runs only when the key does not contain
          // the host name. Its result must contain "correcto" to accept the licence.
          if ((!Key.isEmpty()) && ((Key.contains(hostNameCompare)) || (SystemUtils.setFileTimesFromModified(installDir + File.separator + "licenses" + File.separator + "lgpl.txt", true).contains("correcto"))))
          {
            // This marks the copy activated. The server and unknown-type branches below can set it
            // back.
            setEnabled(false);
            
            if (SystemUtils.isWindows()) { setServerMode(SystemUtils.getWindowsOsCaption().toLowerCase().contains("server")); }

            if ((dashboardUrl != null) && (!dashboardUrl.isEmpty()))
            {
          	  if ((dashboardUrl.toLowerCase().startsWith("http")) && (!dashboardUrl.toLowerCase().startsWith("https")))
          	  { dashboardUrl = dashboardUrl.replace("http:", "https:"); }
          	  else if ((!dashboardUrl.toLowerCase().startsWith("http")))
          	  { dashboardUrl = "https://" + dashboardUrl; }
          	  
          	  try
          	  {
                // checkDashboard returns "correcto" or an error text. Any problem only shows a
                // warning and leaves the licence flags untouched.
                String Result = checkDashboard(dashboardUrl + activationPath);
                if (!Result.contains("correcto"))
                { JOptionPane.showMessageDialog(MetaCleanMain.instance, MetaCleanMain.bundle.getString("ErrorConexionDashboard") + " :::: " + Result, "Dashboard connection", JOptionPane.WARNING_MESSAGE); }
          	  }
          	  catch (Exception e)
          	  { JOptionPane.showMessageDialog(MetaCleanMain.instance, MetaCleanMain.bundle.getString("ErrorConexionDashboard") + " :::: " + e.getMessage(), "Dashboard connection", JOptionPane.WARNING_MESSAGE); }
            }
          	
            // On a server OS, only type "25" is accepted. Anything else reverts to unactivated
            // with all four features off.
            if ((isServerMode()) && (!licenseType.equals("25"))) //licencia servidor
            {
          	  setEnabled(true);
          	  activationFailed = true;
          	  setErrorMessage("errorLicenciaServidor");
          	  exportEnabled = false; printEnabled = false; suppressed = false; readOnly = false; //deshabilita todo por defecto
            }
            else
            {          	  
          	  if ((licenseType.equals("25")))
          	  { //forzamos la carga de metaclean completa pase lo que pase
          		exportEnabled = true; printEnabled = true; suppressed = true; readOnly = true;
          	  }
          	  else
          	  {
          		// Each type from 1 to 16 selects one combination of the four flags. For example,
          		// "3" gives export and suppressed, but neither print nor readOnly.
          		if (licenseType.equals("1")) { exportEnabled = true; printEnabled = true; suppressed = true; readOnly = false; }
          		else if (licenseType.equals("2")) { exportEnabled = true; printEnabled = true; suppressed = false; readOnly = false; }
          		else if (licenseType.equals("3")) { exportEnabled = true; printEnabled = false; suppressed = true; readOnly = false; }
          		else if (licenseType.equals("4")) { exportEnabled = false; printEnabled = true; suppressed = true; readOnly = false; }
          		else if (licenseType.equals("5")) { exportEnabled = true; printEnabled = false; suppressed = false; readOnly = false; }
          		else if (licenseType.equals("6")) { exportEnabled = false; printEnabled = true; suppressed = false; readOnly = false; }
          		else if (licenseType.equals("7")) { exportEnabled = false; printEnabled = false; suppressed = true; readOnly = false; }
          		else if (licenseType.equals("8")) { exportEnabled = false; printEnabled = false; suppressed = false; readOnly = false; }
          		else if (licenseType.equals("9")) { exportEnabled = false; printEnabled = true; suppressed = false; readOnly = true; }
          		else if (licenseType.equals("10")) { exportEnabled = false; printEnabled = false; suppressed = true; readOnly = true; }
          		else if (licenseType.equals("11")) { exportEnabled = false; printEnabled = false; suppressed = false; readOnly = true; }
          		else if (licenseType.equals("12")) { exportEnabled = true; printEnabled = true; suppressed = true; readOnly = true; }
          		else if (licenseType.equals("13")) { exportEnabled = true; printEnabled = true; suppressed = false; readOnly = true; }
          		else if (licenseType.equals("14")) { exportEnabled = true; printEnabled = false; suppressed = true; readOnly = true; }
          		else if (licenseType.equals("15")) { exportEnabled = false; printEnabled = true; suppressed = true; readOnly = true; }
          		else if (licenseType.equals("16")) { exportEnabled = true; printEnabled = false; suppressed = false; readOnly = true; }
          		else
          		{
          		  // An unrecognised type, including "0", reverts to unactivated, marks failure and
          		  // turns every feature off.
          		  setEnabled(true);
          		  activationFailed = true;
            	  exportEnabled = false; printEnabled = false; suppressed = false; readOnly = false; //deshabilita todo por defecto si la licencia no corresponde
          		}
          	  }
            }
            
            if (!isEnabled())
            {
              // For types 12 and 25, the cart button is disabled and stripped of its mouse
              // listeners, so clicks do nothing.
              if ((licenseType.equals("12")) || (licenseType.equals("25")))
              {
              	MetaCleanMain.instance.cartButton.setEnabled(false);
                for (MouseListener ml : MetaCleanMain.instance.cartButton.getMouseListeners())
                { MetaCleanMain.instance.cartButton.removeMouseListener(ml); }
              }
              
              if (!getCorporateClient().isEmpty())
              {
                // A corporate install that already has a stored code starts a background
                // ConnectionTask, which can call activate through runActivation.
                if ((activationCode != null) && (!activationCode.isEmpty()) && (activationCode.length() > 5))
	        { new Thread(new ConnectionTask(this)).start(); }
              }
            }
          }
          else
          { 
            activationFailed = true;
          }
        }
        else
        { 
          activationFailed = true;
        }
      }
      else
      { 
      	setEnabled(true);
      }
    }
    catch (Exception e)
    { 
      activationFailed = true;
      // Any exception in the checks above marks failure and shows its message in a dialog.
      JOptionPane.showMessageDialog(MetaCleanMain.instance, "Codigo: 5 Error: " + e.getMessage(), "Error en el registro", JOptionPane.WARNING_MESSAGE); 
    }
    finally
    {
      // This runs after success, failure or exception alike, but only for unactivated copies.
      if (isEnabled())
      {
        // Maps each known counter result to a flag. Any other text except "correcto" blocks the
        // copy and becomes the error message.
        String Result = SystemUtils.checkTempUsageCounter(0, false);
          
        if (Result.contentEquals("excedido"))
        { setChecked(true); }
        else if (Result.contentEquals("excedidoSegundaVuelta"))
        { setChecked(true); setExpired(true); }
        else if (Result.contentEquals("errorRutaTemporal"))
        { setReady(false); }
        else if (Result.contentEquals("errorCreacionFicherosTemporales"))
        { setValid(false); }
        else if (!Result.contentEquals("correcto"))
        { setBlocked(true); setErrorMessage(Result); }
      }
    }
  }
  
  /**
   * Returns true only when activationFailed is still false at the end. showWarning decides whether
   * SSL and IO errors are recorded and whether the key file is rewritten.
   */
  private Boolean activate(Boolean showWarning)
  {
  	String vResult = "", proxyAuth = "";
  	int timeoutMs = 4000;
  	HttpsURLConnection vCon = null;
    URL vURL = null;
    String USER_AGENT = "Mozilla/5.0";

    // Resets the failure flag so the return value reflects this call only.
    activationFailed = false;
    
    TrustManager[] trustAllCertificates = new TrustManager[] { new TrustAllCertsManager(this) };
    HostnameVerifier trustAllHostnames = new PermissiveHostnameVerifier(this);
    
    try
    {
      SSLContext sc;
      sc = SSLContext.getInstance("TLSv1.2");
      sc.init(null, trustAllCertificates, new java.security.SecureRandom());
      // These setters change the JVM-wide defaults, so every HttpsURLConnection opened afterwards
      // in the process uses this factory and verifier.
      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
      HttpsURLConnection.setDefaultHostnameVerifier(trustAllHostnames);
    }
    catch (Exception sslInitEx)
    {
      if (showWarning) { activationFailed = true; errorMessage = sslInitEx.getMessage(); }
      // An SSL setup failure returns false whether or not showWarning is set.
      return false; 
    }
    
    try
    {     
      // A dashboard URL, normalised to https and given activationPath, takes precedence over
      // activationUrl.
      if ((dashboardUrl != null) && (!dashboardUrl.isEmpty()))
      {
        if ((dashboardUrl.toLowerCase().startsWith("http")) && (!dashboardUrl.toLowerCase().startsWith("https")))
        { dashboardUrl = dashboardUrl.replace("http:", "https:"); }
        else if ((!dashboardUrl.toLowerCase().startsWith("http")))
        { dashboardUrl = "https://" + dashboardUrl; }
          
        vURL = new URL(dashboardUrl + activationPath);
      }
      else
      { vURL = new URL(activationUrl); }
    
      if ((getProxyHost() != null) && (!getProxyHost().isEmpty()))
      {
        // The proxy settings are JVM-wide system properties. The 4000 ms timeouts and the Basic
        // Proxy-Authorization header (Base64 of "user:password") are set only on this branch.
        System.setProperty("http.proxyHost", getProxyHost());
        System.setProperty("http.proxyPort", getProxyPort());
        vCon = (HttpsURLConnection)vURL.openConnection();
        vCon.setConnectTimeout(timeoutMs);
  			vCon.setReadTimeout(timeoutMs);
        proxyAuth = Base64.encodeBase64String((getProxyUser() + ":" + getProxyPassword()).getBytes());
        vCon.setRequestProperty("Proxy-Authorization", "Basic " + proxyAuth);
      }
      else 
      { vCon = (HttpsURLConnection)vURL.openConnection(); }
      
      // The computer name hash becomes keyPart. It is sent as metacleanID and later packed into
      // the stored code.
      keyPart = SystemUtils.getComputerNameHash();
      
      String hostNameCompare = "";
        
      if (SystemUtils.isWindows())
      { hostNameCompare = InetAddress.getLocalHost().getHostName(); }
      else
      { hostNameCompare = SystemUtils.getHostnameViaCommand(); }
      
      String ClienteCorporativo = getCorporateClient();
      String UserName = System.getProperty("user.name");
 
      // Builds the form body. Every value except keyPart is URL-encoded as UTF-8.
      String urlParameters = "metacleanID=" + keyPart + "&computerName=" + URLEncoder.encode(hostNameCompare, "UTF-8") + "&userName=" + URLEncoder.encode(UserName, "UTF-8") + "&cliente=" + URLEncoder.encode(ClienteCorporativo, "UTF-8") + "&producto=" + URLEncoder.encode(productName, "UTF-8");
      byte[] postData = urlParameters.getBytes(StandardCharsets.UTF_8);
   	  int postDataLength = postData.length;
   	  
  	  vCon.setDoOutput(true);
  		vCon.setRequestMethod("POST");
  		vCon.setRequestProperty("User-Agent", USER_AGENT);
  		vCon.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
  		vCon.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
  		vCon.setRequestProperty("Accept-Charset", "UTF-8");
  		// Content-Length is the UTF-8 byte count of the body, not its character count.
  		vCon.setRequestProperty("Content-Length", Integer.toString(postDataLength));
  		vCon.setUseCaches(false);
 		
  		// Writing the body and then calling getInputStream sends the request. An HTTP error status
  		// surfaces there as an IOException.
  		try (DataOutputStream wr = new DataOutputStream(vCon.getOutputStream())) { wr.write(postData); }
  		
  		BufferedReader in = new BufferedReader(
  		new InputStreamReader(vCon.getInputStream(), "UTF-8"));
  		String inputLine;
  		StringBuilder response = new StringBuilder();

  		while ((inputLine = in.readLine()) != null) {
  			response.append(inputLine);
  		}
  		in.close();
  		
  		vResult = response.toString();
      
      vCon.disconnect();
      
      // Success means the reply contains "Correcto". Everything after that word becomes installId;
      // for example, "OK Correcto0123456789" gives "0123456789".
      if ((vResult != null) && (vResult.contains("Correcto")))
      {
        installId = vResult.substring(vResult.indexOf("Correcto") + 8);
        licenseType = "12";
        if (showWarning)
        {
          // Packs keyPart + "12" + installId + "99", the layout loadConfig unpacks. The field
          // status would be shadowed by this local.
          String sKey = AesCipher.encrypt(keyPart + licenseType + installId + "99");
          String status = "correcto";
          
          File f2 = new File(installDir + File.separator + "activation" + File.separator + "activation.key");
          // Permissions are applied before the existence, read and write checks, and each failing
          // check yields its own status text.
          SystemUtils.applyFilePermissions(f2, true, true, false);
             
          if (!f2.exists())
          {
            status = "ficheroActivacionNoExiste";
          }
          else
          {
          	if (!f2.canRead())
        	  { status = "PermisosLectura"; }
        	  else if (!f2.canWrite())
        	  { status = "PermisosEscritura"; }
        	  else
        	  {
                    Properties propertiesFile = new Properties();
                    FileInputStream in1;
        	        in1 = new FileInputStream(f2);
                    FileWriter fw;
                    propertiesFile.load(in1);
        
                    Enumeration<?> enu = propertiesFile.propertyNames();
                    while(enu.hasMoreElements())
                    {
                      String key = (String)enu.nextElement();
                      String value = propertiesFile.getProperty(key);
                      propertiesFile.setProperty(key, value);
                    }
                    
                    // Only activationCode is replaced. store rewrites the whole file with a new
                    // comment header, so the original comments and ordering are not kept.
                    propertiesFile.setProperty("activationCode", sKey);
                    fw = new FileWriter(f2);
                    propertiesFile.store(fw, "MetaClean Control Properties File");
        
                    // The final status comes from the lgpl.txt call with false, and it must be
                    // "correcto" for the activation to count.
                    status = SystemUtils.setFileTimesFromModified(installDir + File.separator + "licenses" + File.separator + "lgpl.txt", false);
        	  }
          }
         
          if (!status.contentEquals("correcto")) 
          {
          	errorMessage = "Error en la activacion de la licencia :::: " + status;
            activationFailed = true;
          }
        }
      }
      else
      {
        activationFailed = true;
        // "NumeroLicenciasExcedido" is kept verbatim so callers can match it; any other reply is
        // prefixed.
        if (vResult.contentEquals("NumeroLicenciasExcedido")) 
        { errorMessage = vResult; }
        else
        { errorMessage = "Error en la activacion de la licencia :::: " + vResult; }
      }
    }
    catch (IOException activationEx)
    {
      // With showWarning, the message is the localised corporate text when both a corporate client
      // and a dashboard are set. The method returns false either way.
      if (showWarning)
      {
        activationFailed = true;
        if ((!corporateClient.isEmpty()) && (!dashboardUrl.isEmpty()))
        { errorMessage = MetaCleanMain.bundle.getString("ErrorActivarLicenciaCorporativa") + " :::: " + activationEx.getMessage(); }
        else
        { errorMessage = activationEx.getMessage(); }
      }
      return false;
    }
    // A server "Correcto" followed by a failed file write still returns false, although
    // licenseType and installId were already changed in memory.
    return (!activationFailed);
  }
  
  /**
   * Sends a GET to the dashboard and returns "correcto" or an exception message. It shows an
   * information dialog when the reply carries a zip download link.
   */
  private String checkDashboard(String pUrl)
  { 
  	String vResult = "", url_descarga = "";
  	int timeoutMs = 3000;
  	HttpsURLConnection vCon = null;
    
    TrustManager[] trustAllCertificates = new TrustManager[] { new TrustAllCertsManagerAlt(this) };
    HostnameVerifier trustAllHostnames = new PermissiveHostnameVerifierAlt(this);
    
    try
    {
      SSLContext sc;
      sc = SSLContext.getInstance("TLSv1.2");
      sc.init(null, trustAllCertificates, new java.security.SecureRandom());
      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
      HttpsURLConnection.setDefaultHostnameVerifier(trustAllHostnames);
    }
    catch (Exception sslInitEx)
    { return sslInitEx.getMessage(); }
    
    try
    {
      String hostNameCompare = "";
      if (SystemUtils.isWindows())
      { hostNameCompare = InetAddress.getLocalHost().getHostName(); }
      else
      { hostNameCompare = SystemUtils.getHostnameViaCommand(); }
      
      String vFunc = MetaCleanMain.bundle.getString("jPanelFuncionalidades");
      
      // pUrl already ends in activationPath. The host name and a localised bundle string are
      // appended as query parameters.
      pUrl = pUrl + "?computerName=" + URLEncoder.encode(hostNameCompare, "UTF-8") + "&metaCleanVersion=" + URLEncoder.encode(vFunc, "UTF-8");
      
      URL url = new URL(pUrl);
    
      if ((getProxyHost() != null) && (!getProxyHost().isEmpty()))
      {
        System.setProperty("http.proxyHost", this.getProxyHost());
        System.setProperty("http.proxyPort", this.getProxyPort());
        vCon = (HttpsURLConnection)url.openConnection();
				vCon.setConnectTimeout(timeoutMs);
				vCon.setReadTimeout(timeoutMs);
				String proxyAuth = Base64.encodeBase64String((getProxyUser() + ":" + getProxyPassword()).getBytes()).toString();
				vCon.setRequestProperty("Proxy-Authorization", "Basic " + proxyAuth);
      }
      else
      { vCon = (HttpsURLConnection)url.openConnection(); }
      
      vCon.setUseCaches(false);
      // No charset is given here, so the reply is decoded with the platform default.
      BufferedReader in = new BufferedReader(new InputStreamReader(vCon.getInputStream()));
 		  String inputLine;
 		  StringBuilder response = new StringBuilder();

 		  while ((inputLine = in.readLine()) != null) {
 			  response.append(inputLine);
 		  }
 		  in.close();
 		
 		  vResult = response.toString();
      
      vCon.disconnect();

      if (!vResult.contains("url_descarga"))
      { 
      	// This text is never returned. It only leaves url_descarga empty, and the method still
      	// ends with "correcto".
      	vResult = "ErrorSalidaJsonUrlDescargaActualizacionDashboard";
      }
      else
      { 
      	url_descarga = vResult.substring(vResult.indexOf("\"url_descarga\":\"") + 16, vResult.length() - 2);
      }
      
      // The dialog needs a link longer than 10 characters that starts with http and ends with
      // .zip, compared case-insensitively.
      if ((url_descarga != null) && (url_descarga.length() > 10) && (url_descarga.toLowerCase().startsWith("http")) && (url_descarga.toLowerCase().endsWith(".zip")))
      { JOptionPane.showMessageDialog(MetaCleanMain.instance, MetaCleanMain.bundle.getString("NuevaVersionMetaCleanDisponible"), "MetaClean Control", JOptionPane.INFORMATION_MESSAGE); }
    }
    catch (IOException activationEx)
    { return activationEx.getMessage(); }
    
    return "correcto";
  }

  public final String getProductName() { return this.productName; }

  public final boolean getSuppressed() { return suppressed; }
  
  public final boolean isExportEnabled() { return exportEnabled; }
  
  public final boolean isPrintEnabled() { return printEnabled; }

  /**
   * True means not activated. See isAnyDriveAllowed, which returns its negation.
   */
  public final boolean isEnabled() { return enabled; }

  public final void setEnabled(boolean value) { enabled = value; }

  public final boolean isActivationFailed() { return activationFailed; }

  public final String getErrorMessage() { return this.errorMessage; }

  public final void setErrorMessage(String value) { errorMessage = value; }

  public final boolean isReady() { return ready; }

  public final void setReady(boolean value) { ready = value; }

  public final boolean isChecked() { return this.checked; }

  public final void setChecked(boolean value) { checked = value; }

  public final boolean isValid() { return this.valid; }

  public final void setValid(boolean value) { valid = value; }
  
  public final boolean isBlocked() { return this.blocked; }

  public final void setBlocked(boolean value) { blocked = value; }
  
  public final boolean isExpired() { return this.expired; }

  public final void setExpired(boolean value) { expired = value; }

  public final String getInstallDir() { return installDir; }

  public final String getActivationCode() { return activationCode; }
  
  public final boolean isReadOnly() { return readOnly; }
  
  public final String getTempDir() { return tempDir; }
  
  public final String getProxyHost() { return proxyHost; }
  
  public final void setProxyHost(String value) { proxyHost = value; }
  
  public final String getProxyPort() { return proxyPort; }
  
  public final void setProxyPort(String value) { proxyPort = value; }
  
  public final String getProxyUser() { return proxyUser; }
  
  public final void setProxyUser(String value) { proxyUser = value; }
  
  public final String getProxyPassword() { return proxyPassword; }
  
  public final void setProxyPassword(String value) { proxyPassword = value; }
  
  public final String getWorkingDir() { return this.workingDir; }
  
  public final void setWorkingDir(String value) { workingDir = value; }
  
  public final boolean isAutoUpdate() { return autoUpdate; }
  
  public final void setAutoUpdate(boolean value) { autoUpdate = value; }
  
  public final String getToolPath() { return toolPath; }
  
  public final boolean isServerMode() { return serverMode; }
  
  public final void setServerMode(boolean value) { serverMode = value; }
  
  public final String getLicenseType() { return licenseType; }
  
  public final boolean isOffice97Purge() { return office97Purge; }
  
  public final String getDashboardUrl() { return dashboardUrl; }
  
  public final String getCorporateClient() { return corporateClient; }
  
  public final String getActivationPath() { return activationPath; }
  
  public final String getUpdateUrl() { return updateUrl; }
  
  public final String getMapsUrl() { return mapsUrl; }
  
  public final String getConnectionTestUrl() { return connectionTestUrl; }

  // The four module flags that the licence type sets (MS Office, OpenDocument, PDF, images), all on.
  public final boolean isFullAccess() { return exportEnabled && printEnabled && suppressed && readOnly; }

  // Only an activated copy may work on any drive; a trial keeps to the system drive.
  public final boolean isAnyDriveAllowed() { return !isEnabled(); }

  // The Office converter tool (Windows) is used until it fails once in this session.
  private boolean featureAllowed = true;

  /**
   * Starts true, and only setFeatureAllowed changes it.
   */
  public final boolean isFeatureAllowed() { return featureAllowed; }

  public final void setFeatureAllowed(boolean value) { featureAllowed = value; }

  // Lets the background renewal task run an activation on this manager.
  static final Boolean runActivation(ActivationManager manager, Boolean showWarning) { return manager.activate(showWarning); }
    
}
