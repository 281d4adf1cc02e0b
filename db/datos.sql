-- Datos de muestra: todos los servidores en 127.0.0.1. Lo carga db/preparar.sh como superusuario.

\connect principal
INSERT INTO ctl_Servidores VALUES
    (1, '127.0.0.1', '127.0.0.1', 5432),
    (2, '127.0.0.1', '127.0.0.1', 5432),
    (3, '127.0.0.1', '127.0.0.1', 5432),
    (4, '127.0.0.1', '127.0.0.1', 5432),
    (12, '127.0.0.1', '127.0.0.1', 5432);
INSERT INTO ctl_BaseDeDatos VALUES
    (1, 'controlservicios', 'sysbackend', 'backend2026'),
    (2, 'ventaasistida', 'sysbackend', 'backend2026'),
    (3, 'huellasemps', 'sysbackend', 'backend2026'),
    (4, 'fondo', 'sysbackend', 'backend2026'),
    (21, 'cartera', 'sysbackend', 'backend2026');

-- La tienda 3 no tiene servidor registrado
\connect controlservicios
INSERT INTO sysServidoresTdas VALUES
    (1, 'T', '127.0.0.1'),
    (2, 'T', '127.0.0.1'),
    (3, 'B', '127.0.0.1');

-- El tipo 12 es el servidor OAuth (sustituto en stubs/, puerto 18090)
\connect ventaasistida
INSERT INTO cat_IpServidores VALUES (12, '127.0.0.1', '127.0.0.1', 18090);
INSERT INTO cat_Mensajes VALUES (12, 'Favor de comunicarse a mesa de ayuda');
INSERT INTO ctl_FlagsCentrales VALUES (0, 1, 1);
INSERT INTO cat_CredencialesBD VALUES
    (3, 'huellasemps', 'sysbackend', 'backend2026'),
    (6, 'cartera', 'sysbackend', 'backend2026');

\connect tienda.0001
INSERT INTO gnDominio VALUES ('Sucursal Centro', 25, 'Culiacan', 'Juarez 100', 'Av. Juarez 100, Col. Centro',
                              '2026-01-15', '6671234567', 'Culiacan, Sin.', 278, 90001234);
INSERT INTO sysServidores VALUES
    (1, '127.0.0.1', '127.0.0.1', 5432),
    (36, '127.0.0.1', '127.0.0.1', 5432);
INSERT INTO sysFlags VALUES ('A', 5, 1);

-- La tienda 2 tiene datos de dominio incompletos: su consulta falla
\connect tienda.0002
INSERT INTO gnDominio VALUES ('Sucursal Norte', 25, NULL, 'Obregon 5', 'Av. Obregon 5', '2026-01-15',
                              '6677654321', 'Culiacan, Sin.', 278, 90005678);
INSERT INTO sysServidores VALUES (1, '127.0.0.1', NULL, 5432);
