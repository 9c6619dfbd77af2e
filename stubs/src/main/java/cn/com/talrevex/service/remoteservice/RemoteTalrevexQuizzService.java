// Stand-in for the maker's platform quiz service of the main service centre (not on any registry): injected by the order center, never called.
package cn.com.talrevex.service.remoteservice;

import org.springframework.stereotype.Service;

@Service("remoteTalrevexQuizzService")
public class RemoteTalrevexQuizzService {
}
