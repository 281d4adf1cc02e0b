/*
 * Client-side RMI proxy for IServer that forwards printTicketOnDevice calls to a remote server
 * through its RemoteRef.
 */
import PrintClient.IServer;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class Server_Stub extends RemoteStub implements IServer, Remote {
  private static Method $method_printTicketOnDevice_0;
  private static final long serialVersionUID = 2L;
  
  static {
    // The Method is looked up once when the class loads; if IServer lacks it, loading the class
    // fails with NoSuchMethodError.
    try {
      $method_printTicketOnDevice_0 = IServer.class.getMethod("printTicketOnDevice", new Class[] { String.class, String.class, String.class });
    } catch (NoSuchMethodException e) {
      throw new NoSuchMethodError("stub class initialization failed");
    } 
  }
  
  public Server_Stub(RemoteRef remoteRef) { super(remoteRef); }
  
  public String printTicketOnDevice(String sPrinter, String sArchivo, String sData) throws RemoteException {
    try {
      // The long argument is the method hash that RemoteRef.invoke uses to identify the remote
      // method.
      Object result = this.ref.invoke(this, $method_printTicketOnDevice_0, new Object[] { sPrinter, sArchivo, sData }, -8553254501059620470L);
      return (String)result;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (RemoteException remoteException) {
      throw remoteException;
    } catch (Exception exception) {
      throw new UnexpectedException("undeclared checked exception", exception);
    } 
  }
}
