// Stand-in for Oracle's JAX-RPC client runtime: a stub that sends through a client transport.
package oracle.webservices;

import javax.xml.rpc.Stub;

import oracle.webservices.transport.ClientTransport;

public interface OracleStub extends Stub {
    ClientTransport getClientTransport();
}
