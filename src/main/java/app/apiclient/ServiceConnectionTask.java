/*
 * Task that, when performed, stores r_2.q(client) into r_2.m(client).n.p, then requests the remote
 * service from each listed client, passing r_2.o(client) and that stored value.
 */
package app.apiclient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.r_2;

import java.util.ArrayList;
import java.util.List;

public final class ServiceConnectionTask extends ClientBoundTask {
    public final r_2 client;
    public final ArrayList<Api.Client> services;

    public ServiceConnectionTask(r_2 client, ArrayList<Api.Client> services) {
        super(client, null);
        this.client = client;
        this.services = services;
    }

    @Override
    public final void perform() {
        r_2.m(this.client).n.p = r_2.q(this.client);
        List<Api.Client> services = this.services;
        // Size is read once before the loop; entries added meanwhile are not visited.
        int size = services.size();
        int i = 0;
        while (i < size) {
            Api.Client service = (Api.Client) services.get(i);
            r_2 current = this.client;
            service.getRemoteService(r_2.o(current), r_2.m(current).n.p);
            i++;
        }
    }
}
