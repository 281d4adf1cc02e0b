/*
 * SUSTITUTO del equipo de impresión (el servicio RMI de la caja, que aquí no se tiene). Se llama
 * Server y está en el paquete por omisión para que RMI entregue a Print el Server_Stub del
 * proyecto. Se registra como "Server" en el puerto 2320 de 127.0.0.1. printTicketOnDevice escribe
 * los datos en <carpeta>/<impresora>/<archivo> y contesta {"respuesta": 1, "mensaje": ...}; sin
 * impresora o sin archivo contesta respuesta 0 y el motivo.
 */
import PrintClient.IServer;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;

public class Server implements IServer {

    private final File carpeta;

    public Server(File carpeta) {
        this.carpeta = carpeta;
    }

    @Override
    public String printTicketOnDevice(String sPrinter, String sArchivo, String sData) throws RemoteException {
        JsonObject objRespuesta = new JsonObject();

        if (sPrinter == null || sPrinter.isEmpty()) {
            objRespuesta.addProperty("respuesta", 0);
            objRespuesta.addProperty("mensaje", "No se indicó la impresora");
        } else if (sArchivo == null || sArchivo.isEmpty()) {
            objRespuesta.addProperty("respuesta", 0);
            objRespuesta.addProperty("mensaje", "No se indicó el archivo");
        } else {
            try {
                File carpetaImpresora = new File(carpeta, sPrinter);
                carpetaImpresora.mkdirs();
                Files.write(new File(carpetaImpresora, sArchivo).toPath(), sData.getBytes(StandardCharsets.UTF_8));
                objRespuesta.addProperty("respuesta", 1);
                objRespuesta.addProperty("mensaje", "Ticket enviado a la impresora " + sPrinter);
            } catch (IOException ex) {
                objRespuesta.addProperty("respuesta", 0);
                objRespuesta.addProperty("mensaje", "No se pudo escribir el ticket: " + ex.getMessage());
            }
        }
        return objRespuesta.toString();
    }

    /**
     * Registro y objeto escuchan solo en 127.0.0.1.
     */
    public static Registry iniciar(File carpeta) throws RemoteException {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        RMIServerSocketFactory local = iPuerto -> new ServerSocket(iPuerto, 0, InetAddress.getLoopbackAddress());
        Registry registro = LocateRegistry.createRegistry(2320, null, local);
        registro.rebind("Server", UnicastRemoteObject.exportObject(new Server(carpeta), 0, null, local));
        return registro;
    }

    /**
     * Argumento: carpeta de las impresoras (impresiones).
     */
    public static void main(String[] args) throws RemoteException {
        File carpeta = new File(args.length > 0 ? args[0] : "impresiones");
        iniciar(carpeta);
        System.out.println("Equipo de impresión sustituto en rmi://127.0.0.1:2320/Server, carpeta " + carpeta.getAbsolutePath());
    }
}
