/*
 * RMI remote contract: sends printer, file name and data, and returns the service's reply string.
 */
package PrintClient;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IServer extends Remote{

    String printTicketOnDevice(String sPrinter, String sArchivo, String sData) throws RemoteException;
}
